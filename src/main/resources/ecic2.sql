DROP DATABASE IF EXISTS ecic2;
CREATE DATABASE ecic2 DEFAULT CHARACTER SET utf8 COLLATE utf8_general_ci;
USE ecic2;

-- Column order follows the positional reads of the code (select *, c.*, insert ... values (?,...)).

-- puesto: 1 Administrador, 2 Encargado, 3 Tecnico (GestorLogin compares the id as text).
CREATE TABLE puesto (
  idpuesto INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(50),
  PRIMARY KEY (idpuesto)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by GestorLogin and Conversor: 1 id, 2 nombre, 3 puesto, 4 contrasena, 5 usuario, 7 apellido.
CREATE TABLE trabajador (
  idtrabajador INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  cfpuesto INT,
  contrasena VARCHAR(100),
  usuario VARCHAR(100),
  activo TINYINT(1) NOT NULL DEFAULT 1,
  apellido VARCHAR(100),
  PRIMARY KEY (idtrabajador)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- insert into mensajes values (fecha, hora, remitente, destino, mensaje, leido, idmensaje); idmensaje is sent as 0.
CREATE TABLE mensajes (
  fecha DATE,
  hora TIME,
  remitente VARCHAR(200),
  destino INT,
  mensaje TEXT,
  leido TINYINT(1) NOT NULL DEFAULT 0,
  idmensaje INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (idmensaje)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE marca (
  idmarca INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  contacto VARCHAR(255),
  web VARCHAR(255),
  activa TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idmarca)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE categoria (
  idcategoria INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  descripcion VARCHAR(255),
  PRIMARY KEY (idcategoria)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- c.* must be exactly 8 columns (brand name at 9, category name at 10): 1 id, 2 nombre, 3 descripcion, 5 stock, 6 stockminimo.
CREATE TABLE componente (
  idcomponente INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  descripcion VARCHAR(255),
  cfcategoria INT,
  stock INT NOT NULL DEFAULT 0,
  stockminimo INT NOT NULL DEFAULT 0,
  cfmarca INT,
  activo TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idcomponente)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- ci.* must be exactly 8 columns (component name at 9): 1 id, 5 disponibilidad, 6 observaciones, 7 fechauso.
CREATE TABLE componenteindividual (
  idcompind INT NOT NULL AUTO_INCREMENT,
  cfcomponente INT,
  cfreparacion INT,
  cftarea INT,
  disponibilidad TINYINT(1) NOT NULL DEFAULT 1,
  observaciones VARCHAR(255),
  fechauso DATE,
  fecharescate DATE,
  PRIMARY KEY (idcompind)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE componentesxequipo (
  idcomponente INT,
  idequipo INT,
  idcomponentexequipo INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (idcomponentexequipo)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by Conversor.getProveedor: 1 nombre, 2 email, 3 telefono, 5 direccion, 6 observaciones, 7 ciudad.
CREATE TABLE proveedor (
  nombre VARCHAR(100),
  email VARCHAR(100),
  telefono VARCHAR(50),
  idproveedor INT NOT NULL AUTO_INCREMENT,
  direccion VARCHAR(255),
  observaciones VARCHAR(255),
  ciudad VARCHAR(100),
  activo TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idproveedor)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by CompraPers.listadoCompras: 1 idcompra, 2 fecha, 3 idproveedor, 4 activa. The id is sent by the code.
CREATE TABLE compras (
  idcompra INT NOT NULL,
  fecha DATE,
  idproveedor INT,
  activa TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idcompra)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE detallecompra (
  idcompra INT,
  precio DOUBLE,
  cantidad INT,
  idcomponente INT,
  rotular VARCHAR(100)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by Conversor.getCliente (14 columns): 1 razonsocial, 2 email, 3 telefono, 4 calle, 5 usuario,
-- 6 contrasena, 7 idcliente, 8 nro, 9 dpto, 10 piso, 11 particular, 12 observaciones, 13 ciudad, 14 dnicuit.
CREATE TABLE cliente (
  razonsocial VARCHAR(200),
  email VARCHAR(100),
  telefono VARCHAR(50),
  calle VARCHAR(100),
  usuario VARCHAR(100),
  contrasena INT,
  idcliente INT NOT NULL AUTO_INCREMENT,
  nro INT,
  dpto VARCHAR(20),
  piso VARCHAR(20),
  particular TINYINT(1),
  observaciones VARCHAR(255),
  ciudad VARCHAR(100),
  dnicuit VARCHAR(50),
  activo TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idcliente)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by Conversor.getEquipo and EquipoPers.llenarTabla: 1 id, 2 fecharegistracion, 5 descripcion, 6 activo.
-- Column 4 is named by no SQL and read by no one; it only keeps those positions.
CREATE TABLE equipo (
  idequipo INT NOT NULL AUTO_INCREMENT,
  fecharegistracion DATE,
  cfcliente INT,
  caracteristicas VARCHAR(255),
  descripcion VARCHAR(255),
  activo TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idequipo)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- Repair states, with the ids that Conversor.getReparacion decodes.
CREATE TABLE estadoreparacion (
  idestado INT NOT NULL,
  nombre VARCHAR(50),
  PRIMARY KEY (idestado)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by Conversor.getReparacion: 1 id, 2 cfequipo, 3 fecharegistracion, 4 estimated date, 5 real date,
-- 7 cfestado, 8 horaregistracion, 9 observaciones. Column 6 is named by no SQL and skipped by the read.
-- The id is sent by the code (ReparacionPers.mayorID); a new repair starts in state 1, En Reparacion.
CREATE TABLE reparacion (
  idreparacion INT NOT NULL,
  cfequipo INT,
  fecharegistracion DATE,
  fechaestimadaentrega DATE,
  fecharealentrega DATE,
  horaentrega TIME,
  cfestado INT NOT NULL DEFAULT 1,
  horaregistracion TIME,
  observaciones VARCHAR(255),
  PRIMARY KEY (idreparacion)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by ReparacionPers.cargarArbol and Conversor.getDetalleReparacion:
-- 1 id, 3 orden (order by 3), 4 descripcion, 5 nombre, 6 cfestado (1 En Reparacion, 2 Finalizada, 3 Cancelada).
CREATE TABLE detallereparacion (
  iddetalle INT NOT NULL AUTO_INCREMENT,
  cfreparacion INT,
  orden INT,
  descripcion VARCHAR(255),
  nombre VARCHAR(100),
  cfestado INT NOT NULL DEFAULT 1,
  cfaccion INT,
  cfcompind INT,
  PRIMARY KEY (iddetalle)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by Conversor.getTarea and TareaPers: 1 id, 2 nombre, 3 descripcion, 4 simple, 5 tiempoestimado.
CREATE TABLE tarea (
  idtarea INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  descripcion VARCHAR(255),
  simple TINYINT(1),
  tiempoestimado INT,
  activa TINYINT(1) NOT NULL DEFAULT 1,
  PRIMARY KEY (idtarea)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- c.* must be exactly 3 columns (TareaPers.cargarArbol reads t.descripcion at 4): 1 madre (-1 for top level), 2 hija.
CREATE TABLE composiciontareas (
  cftareamadre INT,
  cftareahija INT,
  orden INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- select * read by ReparacionPers.cargarArbol: 1 cfmadre, 2 cfhija, 4 orden (order by 4), 6 cfestado
-- (1 En Reparacion, 2 Finalizada, 3 Cancelada), 7 observaciones, 8 cftrabajador, 9 razoncancelacion, 11 tiemporealizado.
CREATE TABLE composiciontareasparareparacion (
  cfmadre INT,
  cfhija INT,
  cfreparacion INT,
  orden INT,
  cfdetalle INT,
  cfestado INT NOT NULL DEFAULT 1,
  observaciones VARCHAR(255),
  cftrabajador INT,
  razoncancelacion VARCHAR(255),
  fecha DATE,
  tiemporealizado INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- insert into faltante values (idfaltante 0, cfcomponente, cantidad, cftecnico, fecha, hora, cantrepuesta 0, repuesto 0).
CREATE TABLE faltante (
  idfaltante INT NOT NULL AUTO_INCREMENT,
  cfcomponente INT,
  cantidad INT,
  cftecnico INT,
  fecha DATE,
  hora TIME,
  cantrepuesta INT NOT NULL DEFAULT 0,
  repuesto TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (idfaltante)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

-- Read only by methods that nothing calls (actions and their states, cities, neighbourhoods).
CREATE TABLE accion (
  idaccion INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  PRIMARY KEY (idaccion)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE estado (
  idestado INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(50),
  PRIMARY KEY (idestado)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE ciudad (
  idciudad INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  PRIMARY KEY (idciudad)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

CREATE TABLE barrio (
  idbarrio INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(100),
  cfciudad INT,
  PRIMARY KEY (idbarrio)
) ENGINE=InnoDB DEFAULT CHARSET=utf8;

INSERT INTO puesto (idpuesto, nombre) VALUES
  (1, 'Administrador'),
  (2, 'Encargado'),
  (3, 'Tecnico');

INSERT INTO estadoreparacion (idestado, nombre) VALUES
  (1, 'En Reparacion'),
  (2, 'Cancelada'),
  (3, 'Finalizada'),
  (4, 'Entregada'),
  (5, 'Pendiente para Finalizar'),
  (6, 'Pendiente para Cancelar');

-- States of repair details and of their tasks (cfestado of detallereparacion and composiciontareasparareparacion).
INSERT INTO estado (idestado, nombre) VALUES
  (1, 'En Reparacion'),
  (2, 'Finalizada'),
  (3, 'Cancelada');

-- contrasena holds ConexionBD.cifrarContrasena(usuario, contraseña); the seed logins are admin/admin,
-- encargado/encargado and tecnico/tecnico.
INSERT INTO trabajador (idtrabajador, nombre, cfpuesto, contrasena, usuario, activo, apellido) VALUES
  (1, 'Ana', 1, 'c56d8fa9593e7b6f66a97dd3d9a64060fb819797b848a55e2835dfbd4f570bd8', 'admin', 1, 'Admin'),
  (2, 'Elena', 2, '3e4c46eb9417ed5157a34d8699b698908bf3523952ce467843d4530122a0b7c3', 'encargado', 1, 'Encargada'),
  (3, 'Tomas', 3, 'a8acac31073c5fd7ed3331cfa47a33e31d9049c0014f5f0e2760a6b0b2fde8b1', 'tecnico', 1, 'Tecnico');
